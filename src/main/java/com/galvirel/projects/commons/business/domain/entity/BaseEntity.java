/*
 * Holds the columns shared by string-keyed entities: a UUID primary key, a logical-delete status,
 * an optimistic-lock version, and creator and modifier ids, names and times. Its annotations let
 * MyBatis-Plus assign the id and fill status, version and times through the registered fill
 * handler. The initialization and modifyTemplate methods set the same values by hand before a
 * save. Lombok generates the accessors, equality and both constructors.
 */
package com.galvirel.projects.commons.business.domain.entity;

import com.baomidou.mybatisplus.annotation.FieldFill;
import com.baomidou.mybatisplus.annotation.IdType;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableId;
import com.baomidou.mybatisplus.annotation.TableLogic;
import com.baomidou.mybatisplus.annotation.TableName;
import com.baomidou.mybatisplus.annotation.Version;
import com.galvirel.projects.commons.string.utils.UtilString;

import java.time.LocalDateTime;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;
import org.apache.ibatis.type.LocalDateTimeTypeHandler;
import org.springframework.util.StringUtils;

/**
 * <p>
 * 实体类str 的公共属性
 * </p>
 *
 */
@NoArgsConstructor
@AllArgsConstructor
@TableName(autoResultMap = true)
@Data
public class BaseEntity {
    /**
     * 主键ID STR  UUID
     */
    @TableId(type = IdType.ASSIGN_UUID)
    private String id ;

    /**
     * 0： 有效
     * 逻辑删除
     */
    @TableLogic
    @TableField(fill = FieldFill.INSERT)
    private short status ;

    /**
     * 乐观锁
     */
    @Version
    @TableField(fill = FieldFill.INSERT_UPDATE)
    private long version ;

    /**
     *  创建时间
     */
    @TableField(fill = FieldFill.INSERT,typeHandler = LocalDateTimeTypeHandler.class)
    private LocalDateTime gmtCreate;

    /**
     * 修改时间
     */
    @TableField(fill = FieldFill.UPDATE,typeHandler = LocalDateTimeTypeHandler.class)
    private LocalDateTime gmtModify;

    /**
     * 创建人 id
     */
    private String createId ;

    /**
     * 创建人名称
     */
    private String createName;

    /**
     * 修改人id
     */
    private String modifyId;

    /**
     * 修改人名称
     */
    private String modifyName;

    /**
     * 创建模板
     * 设置： 主键-》创建人ID-》创建时间-》版本-》有效
     */
    public void initialization(){
        // isEmpty treats both null and an empty string as missing, so an id the caller already
        // assigned is kept and only a missing one is replaced by a fresh UUID.
        if (StringUtils.isEmpty(id)){
            id = UtilString.randomUUID();
        }
        createId = id;
        gmtCreate = LocalDateTime.now();
        // Starting at zero gives the optimistic lock a known base, and each locked update then
        // expects this value and raises it.
        version = 0L;
        status = 0;
    }

    /**
     * 创建模板
     * @param uid 消费者提供
     */
    public void initialization(String uid){
        if (StringUtils.isEmpty(id)){
            id = UtilString.randomUUID();
        }
        // Unlike the no-argument form, the creator id here comes from the caller rather than from
        // this record's id.
        createId = uid;
        gmtCreate = LocalDateTime.now();
        version = 0L;
        status = 0;
    }

    /**
     *  修改模板
     */
    public void modifyTemplate(){
        // Only the timestamp is set, so the modifier id and name keep their old values unless the
        // two-argument form is used.
        gmtModify = LocalDateTime.now();
    }

    /**
     * 更新模板
     * @param uid useId
     * @param name 修改人名称
     */
    public void modifyTemplate(String uid,String name){
        // Delegates the timestamp to the no-argument form, so both variants stamp the modification
        // time the same way.
        modifyTemplate();
        modifyId = uid;
        modifyName = name;

    }
}
