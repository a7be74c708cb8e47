package com.galvirel.projects.commons.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.galvirel.projects.commons.business.config.SqlMetaObjectHandler;
import com.galvirel.projects.commons.business.domain.entity.BaseEntity;
import com.galvirel.projects.commons.business.domain.factory.BaseEntityFactory;

import java.time.LocalDateTime;
import java.util.HashMap;
import java.util.Map;

import org.apache.ibatis.reflection.SystemMetaObject;
import org.junit.Test;

public class BusinessTest {

    @Test
    public void fillsWhatTheEntityLeavesUnset() {
        Map<String, Object> row = new HashMap<>();
        row.put("version", 3L);
        new SqlMetaObjectHandler().insertFill(SystemMetaObject.forObject(row));
        assertNotNull(row.get("gmtCreate"));
        assertEquals(0, row.get("status"));
        assertEquals(3L, row.get("version"));
        assertNull(row.get("gmtModify"));

        BaseEntity entity = BaseEntityFactory.generateObjectWithOutInit(BaseEntity.class);
        LocalDateTime created = LocalDateTime.of(2020, 1, 1, 0, 0);
        entity.setGmtCreate(created);
        new SqlMetaObjectHandler().insertFill(SystemMetaObject.forObject(entity));
        new SqlMetaObjectHandler().updateFill(SystemMetaObject.forObject(entity));
        assertEquals(created, entity.getGmtCreate());
        assertNotNull(entity.getGmtModify());
    }

    @Test
    public void factoryInitialisesOnlyWhenAsked() {
        BaseEntity plain = BaseEntityFactory.generateObjectWithOutInit(BaseEntity.class);
        assertNull(plain.getId());
        assertNull(plain.getGmtCreate());

        BaseEntity initialised = BaseEntityFactory.generateObjectWithInit(BaseEntity.class);
        assertNotNull(initialised.getId());
        assertEquals(initialised.getId(), initialised.getCreateId());
        assertNotNull(initialised.getGmtCreate());
        assertNull(BaseEntityFactory.generateObjectWithInit(Integer.class));
    }
}
