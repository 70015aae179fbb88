/*
 * Describes the GrammarGroup entity to ObjectBox as a plain row of three longs: its own id plus
 * groupId and grammarId, with no relation objects declared. ObjectBox reaches the metadata through
 * the EntityInfo getters, which return the static fields below. Static initialization runs in text
 * order, so the singleton exists before the properties and the properties before their array.
 */
package app.data.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import com.tortabex.ello.grammar.data.model.GrammarGroup;
import com.tortabex.ello.grammar.data.model.GrammarGroupCursor;

/**
 * Properties of entity {@link GrammarGroup}.
 */
public final class GrammarGroupTable implements EntityInfo<GrammarGroup> {

    @Override
    public Class<GrammarGroup> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "GrammarGroup";
    }

    @Override
    public String getDbName() {
        return "GrammarGroup";
    }

    /**
     * Entity id 3; the other table classes return different ids.
     */
    @Override
    public int getEntityId() {
        return 3;
    }

    @Override
    public Property<GrammarGroup>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<GrammarGroup> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<GrammarGroup> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<GrammarGroup> getIdProperty() {
        return id;
    }

    public final static Class<GrammarGroup> entityClass = GrammarGroup.class;

    public final static CursorFactory<GrammarGroup> __CURSOR_FACTORY = new GrammarGroupCursor.Factory();

    public final static GrammarGroupIdGetter __ID_GETTER = new GrammarGroupIdGetter();

    /**
     * Reads the id from a GrammarGroup so ObjectBox can map it to the id property.
     */
    public static final class GrammarGroupIdGetter implements IdGetter<GrammarGroup> {
        @Override
        public long getId(GrammarGroup object) {
            return object.getId();
        }
    }

    /**
     * Built ahead of the Property fields because each one is constructed with it.
     */
    public final static GrammarGroupTable instance = new GrammarGroupTable();

     /** Properties for referencing database column names. */
     public final static Property<GrammarGroup> id = new Property<>(GrammarGroupTable.instance, 0, 1, long.class, "id", true, "id");

     /**
      * Unlike the other tables, every ordinal here sits one below its property id: 0/1, 1/2, 2/3.
      */
     public final static Property<GrammarGroup> groupId = new Property<>(GrammarGroupTable.instance, 1, 2, long.class, "groupId");

     public final static Property<GrammarGroup> grammarId = new Property<>(GrammarGroupTable.instance, 2, 3, long.class, "grammarId");

    /**
     * Array position equals each property's ordinal.
     */
    public final static Property<GrammarGroup>[] __ALL_PROPERTIES = new Property[]{
            id,
            groupId,
            grammarId
    };

}
