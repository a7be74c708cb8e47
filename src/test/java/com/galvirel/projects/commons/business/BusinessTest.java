/*
 * Checks the automatic field filling done by SqlMetaObjectHandler on insert and update, and the
 * two creation paths of BaseEntityFactory.
 */
package com.galvirel.projects.commons.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.galvirel.projects.commons.business.config.SqlMetaObjectHandler;
import com.galvirel.projects.commons.business.domain.entity.BaseEntity;
import com.galvirel.projects.commons.business.domain.factory.BaseEntityFactory;

import java.util.HashMap;
import java.util.Map;

import org.apache.ibatis.reflection.SystemMetaObject;
import org.junit.Test;

public class BusinessTest {

    @Test
    public void fillsWhatTheEntityLeavesUnset() {
        SqlMetaObjectHandler handler = new SqlMetaObjectHandler();
        BaseEntity entity = new BaseEntity();
        handler.insertFill(SystemMetaObject.forObject(entity));
        assertNotNull(entity.getGmtCreate());
        // Insert fills only the creation time; the modification time waits for updateFill.
        assertNull(entity.getGmtModify());
        handler.updateFill(SystemMetaObject.forObject(entity));
        assertNotNull(entity.getGmtModify());

        // BaseEntity's status and version are primitives, never unset: a row shows that only unset ones are filled
        Map<String, Object> row = new HashMap<>();
        row.put("version", 3L);
        handler.insertFill(SystemMetaObject.forObject(row));
        // The unset status gets 0, while the version already present keeps its 3.
        assertEquals(0, row.get("status"));
        assertEquals(3L, row.get("version"));
        assertNotNull(row.get("gmtCreate"));
    }

    @Test
    public void factoryInitialisesOnlyWhenAsked() {
        BaseEntity plain = BaseEntityFactory.generateObjectWithOutInit(BaseEntity.class);
        assertNull(plain.getId());
        assertNull(plain.getGmtCreate());

        BaseEntity initialised = BaseEntityFactory.generateObjectWithInit(BaseEntity.class);
        assertNotNull(initialised.getId());
        // An initialised entity records its own generated id as its creator id.
        assertEquals(initialised.getId(), initialised.getCreateId());
        assertNotNull(initialised.getGmtCreate());
        // A class that is not a BaseEntity yields null rather than an instance.
        assertNull(BaseEntityFactory.generateObjectWithInit(Integer.class));
    }
}
