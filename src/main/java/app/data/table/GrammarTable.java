/*
 * Describes the Grammar entity to ObjectBox: entity id 1, names, cursor factory, id getter and
 * five properties covering id, grammarId, title, content and a favorite flag. The EntityInfo
 * overrides only return the static fields. Those initialize top to bottom, so the singleton is
 * constructed before any Property that names it as owner.
 */
package app.data.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import com.tortabex.ello.grammar.data.model.Grammar;
import com.tortabex.ello.grammar.data.model.GrammarCursor;

/**
 * Properties of entity {@link Grammar}.
 */
public final class GrammarTable implements EntityInfo<Grammar> {

    @Override
    public Class<Grammar> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "Grammar";
    }

    @Override
    public String getDbName() {
        return "Grammar";
    }

    @Override
    public int getEntityId() {
        return 1;
    }

    @Override
    public Property<Grammar>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<Grammar> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Grammar> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<Grammar> getIdProperty() {
        return id;
    }

    public final static Class<Grammar> entityClass = Grammar.class;

    public final static CursorFactory<Grammar> __CURSOR_FACTORY = new GrammarCursor.Factory();

    public final static GrammarIdGetter __ID_GETTER = new GrammarIdGetter();

    /**
     * Supplies ObjectBox with the object's id, the value mapped by the id property.
     */
    public static final class GrammarIdGetter implements IdGetter<Grammar> {
        @Override
        public long getId(Grammar object) {
            return object.getId();
        }
    }

    /**
     * Created first among the metadata fields so the Property constructors below receive a
     * non-null owner.
     */
    public final static GrammarTable instance = new GrammarTable();

     /** Properties for referencing database column names. */
     public final static Property<Grammar> id = new Property<>(GrammarTable.instance, 0, 1, long.class, "id", true, "id");

     /**
      * Ordinal 1, model property id 4; title and content keep ids 2 and 3.
      */
     public final static Property<Grammar> grammarId = new Property<>(GrammarTable.instance, 1, 4, long.class, "grammarId");

     public final static Property<Grammar> title = new Property<>(GrammarTable.instance, 2, 2, String.class, "title");

     public final static Property<Grammar> content = new Property<>(GrammarTable.instance, 3, 3, String.class, "content");

     /**
      * Stored under "isFavorite" with ordinal 4 and property id 6.
      */
     public final static Property<Grammar> favorite = new Property<>(GrammarTable.instance, 4, 6, boolean.class, "isFavorite");

    /**
     * Order must follow the ordinals 0 to 4.
     */
    public final static Property<Grammar>[] __ALL_PROPERTIES = new Property[]{
            id,
            grammarId,
            title,
            content,
            favorite
    };

}
