/*
 * Describes the AudioDialog entity to ObjectBox: entity id 6, its names, cursor factory, id
 * getter, eleven properties and a to-many relation to Question. The EntityInfo methods return the
 * static fields, which initialize top to bottom, so the singleton is built before every Property
 * that references it. Several Java field names differ from the stored property names, so queries
 * through these constants reach "idAudioDialog", "isFavorite" and "wasListened" rather than names
 * matching the constants.
 */
package app.data.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import io.objectbox.internal.ToManyGetter;
import io.objectbox.relation.RelationInfo;
import com.tortabex.ello.grammar.data.model.AudioDialog;
import com.tortabex.ello.grammar.data.model.AudioDialogCursor;
import com.tortabex.ello.grammar.data.model.Question;

import java.util.List;

/**
 * Properties of entity {@link AudioDialog}.
 */
public final class AudioDialogTable implements EntityInfo<AudioDialog> {

    @Override
    public Class<AudioDialog> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "AudioDialog";
    }

    @Override
    public String getDbName() {
        return "AudioDialog";
    }

    @Override
    public int getEntityId() {
        return 6;
    }

    @Override
    public Property<AudioDialog>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<AudioDialog> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<AudioDialog> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<AudioDialog> getIdProperty() {
        return id;
    }

    public final static Class<AudioDialog> entityClass = AudioDialog.class;

    public final static CursorFactory<AudioDialog> __CURSOR_FACTORY = new AudioDialogCursor.Factory();

    public final static AudioDialogIdGetter __ID_GETTER = new AudioDialogIdGetter();

    /**
     * Hands ObjectBox the id of a dialog object, the value behind the id property.
     */
    public static final class AudioDialogIdGetter implements IdGetter<AudioDialog> {
        @Override
        public long getId(AudioDialog object) {
            return object.getId();
        }
    }

    /**
     * Must precede the Property fields, which take it as their owning entity during static
     * initialization.
     */
    public final static AudioDialogTable instance = new AudioDialogTable();

     /** Properties for referencing database column names. */
     public final static Property<AudioDialog> id = new Property<>(AudioDialogTable.instance, 0, 1, long.class, "id", true, "id");

     /**
      * The constant is idDialog but the model name is "idAudioDialog"; ordinal 1 holds model
      * property id 12.
      */
     public final static Property<AudioDialog> idDialog = new Property<>(AudioDialogTable.instance, 1, 12, long.class, "idAudioDialog");

     public final static Property<AudioDialog> title = new Property<>(AudioDialogTable.instance, 2, 2, String.class, "title");

     public final static Property<AudioDialog> audio = new Property<>(AudioDialogTable.instance, 3, 3, String.class, "audio");

     public final static Property<AudioDialog> dialog = new Property<>(AudioDialogTable.instance, 4, 4, String.class, "dialog");

     public final static Property<AudioDialog> vocab = new Property<>(AudioDialogTable.instance, 5, 5, String.class, "vocab");

     public final static Property<AudioDialog> note = new Property<>(AudioDialogTable.instance, 6, 6, String.class, "note");

     public final static Property<AudioDialog> grammars = new Property<>(AudioDialogTable.instance, 7, 7, String.class, "grammars");

     /**
      * Boolean stored under "isFavorite"; ordinal 8 and property id 8 coincide here.
      */
     public final static Property<AudioDialog> favorite = new Property<>(AudioDialogTable.instance, 8, 8, boolean.class, "isFavorite");

     public final static Property<AudioDialog> listened = new Property<>(AudioDialogTable.instance, 9, 9, boolean.class, "wasListened");

     /**
      * Ordinal 10 carries model property id 11, so ordinals and ids part ways at the end of the
      * list.
      */
     public final static Property<AudioDialog> answeredPercent = new Property<>(AudioDialogTable.instance, 10, 11, int.class, "answeredPercent");

    /**
     * Listed in ordinal order 0 to 10, matching each property's position.
     */
    public final static Property<AudioDialog>[] __ALL_PROPERTIES = new Property[]{
            id,
            idDialog,
            title,
            audio,
            dialog,
            vocab,
            note,
            grammars,
            favorite,
            listened,
            answeredPercent
    };

    /**
     * Relation id 2 links each dialog to the Question entries in its questions list, with
     * QuestionTable's singleton as the target.
     */
    public final static RelationInfo<AudioDialog, Question> questionsRelation = new RelationInfo<>(instance, QuestionTable.instance, new ToManyGetter() {
        @Override
        public List getToMany(Object object) {
            return ((AudioDialog)object).questions;
        }
    }, 2);

}
