/*
 * Describes the Question entity to ObjectBox: entity id 5, names, cursor factory, id getter and
 * five properties. One property, answers, passes through StringsConverter, mapping a List on the
 * entity to a String in the store. Static fields set up in text order, so the singleton precedes
 * the properties that take it. AudioDialogTable's relation targets this class's instance.
 */
package app.data.table;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;
import com.tortabex.ello.grammar.data.model.Question;
import com.tortabex.ello.grammar.data.model.QuestionCursor;
import com.tortabex.ello.grammar.data.model.StringsConverter;

import java.util.List;

/**
 * Properties of entity {@link Question}.
 */
public final class QuestionTable implements EntityInfo<Question> {

    @Override
    public Class<Question> getEntityClass() {
        return entityClass;
    }

    @Override
    public String getEntityName() {
        return "Question";
    }

    @Override
    public String getDbName() {
        return "Question";
    }

    @Override
    public int getEntityId() {
        return 5;
    }

    @Override
    public Property<Question>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }

    @Override
    public CursorFactory<Question> getCursorFactory() {
        return __CURSOR_FACTORY;
    }

    @Override
    public IdGetter<Question> getIdGetter() {
        return __ID_GETTER;
    }

    @Override
    public Property<Question> getIdProperty() {
        return id;
    }

    public final static Class<Question> entityClass = Question.class;

    public final static CursorFactory<Question> __CURSOR_FACTORY = new QuestionCursor.Factory();

    public final static QuestionIdGetter __ID_GETTER = new QuestionIdGetter();

    /**
     * Gives ObjectBox the object's id for the id property.
     */
    public static final class QuestionIdGetter implements IdGetter<Question> {
        @Override
        public long getId(Question object) {
            return object.getId();
        }
    }

    /**
     * Must exist before the Property fields, which receive it when constructed.
     */
    public final static QuestionTable instance = new QuestionTable();

     /** Properties for referencing database column names. */
     public final static Property<Question> id = new Property<>(QuestionTable.instance, 0, 1, long.class, "id", true, "id");

     /**
      * Ordinal 1 maps to model property id 5.
      */
     public final static Property<Question> idQuestion = new Property<>(QuestionTable.instance, 1, 5, long.class, "idQuestion");

     public final static Property<Question> question = new Property<>(QuestionTable.instance, 2, 2, String.class, "question");


    /**
     * Stored as String and exposed as List through StringsConverter; the extra arguments mark it
     * as a non-id property with db name "answers".
     */
    public final static Property<Question> answers = new Property<>(QuestionTable.instance, 3, 3, String.class, "answers", false, "answers", StringsConverter.class, List.class);

     public final static Property<Question> correct = new Property<>(QuestionTable.instance, 4, 4, String.class, "correct");

    /**
     * Positions 0 to 4 match each property's ordinal.
     */
    public final static Property<Question>[] __ALL_PROPERTIES = new Property[]{
            id,
            idQuestion,
            question,
            answers,
            correct
    };

}
