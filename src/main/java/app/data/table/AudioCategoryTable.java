/*
 * Describes the AudioCategory entity to ObjectBox: its entity id 4, names, cursor factory, id
 * getter, three properties and a to-many relation to AudioDialog. ObjectBox reads these through
 * the EntityInfo methods, which simply return the static fields below. The static fields are set
 * in textual order, so the singleton instance must exist before the Property fields that take it,
 * and the properties before the array that lists them.
 */
package app.data.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;
import com.tortabex.ello.grammar.data.model.AudioCategory;
import com.tortabex.ello.grammar.data.model.AudioCategoryCursor;
import com.tortabex.ello.grammar.data.model.AudioDialog;

import java.util.List;

/**
 * Properties of entity {@link AudioCategory}.
 */
public final class AudioCategoryTable implements EntityInfo<AudioCategory> {

    @Override
    public Class<AudioCategory> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "AudioCategory";
    }

    @Override
    public String getDbName() {
        return "AudioCategory";
    }

    /**
     * ObjectBox identifies the entity by this id; the table classes here each return a different
     * one (1, 3, 4, 5, 6).
     */
    @Override
    public int getEntityId() {
        return 4;
    }

    @Override
    public Property<AudioCategory>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<AudioCategory> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<AudioCategory> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<AudioCategory> getIdProperty() {
        return id;
    }

    public final static Class<AudioCategory> entityClass = AudioCategory.class;

    public final static CursorFactory<AudioCategory> __CURSOR_FACTORY = new AudioCategoryCursor.Factory();
    public final static AudioCategoryIdGetter __ID_GETTER = new AudioCategoryIdGetter();

    /**
     * Returns the object's own id, the value mapped by the id property.
     */
    public static final class AudioCategoryIdGetter implements IdGetter<AudioCategory> {
        @Override
        public long getId(AudioCategory object) {
            return object.getId();
        }
    }

    /**
     * Declared before the properties because each Property constructor receives it; placed lower,
     * static initialization in text order would hand them null.
     */
    public final static AudioCategoryTable instance = new AudioCategoryTable();

     /** Properties for referencing database column names. */
     public final static Property<AudioCategory> id = new Property<>(AudioCategoryTable.instance, 0, 1, long.class, "id", true, "id");

     /**
      * Arguments are entity, ordinal, model property id, type and name; here the ordinal is 1 but
      * the property id is 3, as the two are not required to match.
      */
     public final static Property<AudioCategory> idCategory = new Property<>(AudioCategoryTable.instance, 1, 3, long.class, "idCategory");

     public final static Property<AudioCategory> title = new Property<>(AudioCategoryTable.instance, 2, 2, String.class, "title");

    /**
     * Array order follows each property's ordinal, 0 to 2.
     */
    public final static Property<AudioCategory>[] __ALL_PROPERTIES = new Property[]{
            id,
            idCategory,
            title
    };

    /**
     * To-many relation to AudioDialog read from the entity's audioDialogs list; the trailing 1 is
     * this relation's id, distinct from the 2 used by AudioDialogTable's question relation.
     */
    public final static RelationInfo<AudioCategory, AudioDialog> dialogsRelation = new RelationInfo<>(instance, AudioDialogTable.instance, new ToManyGetter() {
        @Override
        public List getToMany(Object object) {
            return ((AudioCategory)object).audioDialogs;
        }
    }, 1);

}
