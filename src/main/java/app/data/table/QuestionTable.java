package app.data.table;

import com.tortabex.ello.grammar.data.model.Question;
import com.tortabex.ello.grammar.data.model.QuestionCursor;
import com.tortabex.ello.grammar.data.model.StringsConverter;

import java.util.List;

/**
 * Properties of entity {@link Question}.
 */
public final class QuestionTable implements f.b.c_2<Question> {

    @Override
    public Class<Question> g() {
        return entityClass;
    }

    @Override
    public String a() {
        return "Question";
    }

    @Override
    public String d() {
        return "Question";
    }

    @Override
    public int e() {
        return 5;
    }

    @Override
    public f.b.f_2<Question>[] f() {
        return __ALL_PROPERTIES;
    }

    @Override
    public f.b.h.a_2<Question> b() {
        return __CURSOR_FACTORY;
    }

    @Override
    public f.b.h.b_2<Question> c() {
        return __ID_GETTER;
    }

    public final static Class<Question> entityClass = Question.class;

    public final static f.b.h.a_2<Question> __CURSOR_FACTORY = new QuestionCursor.Factory();

    public final static QuestionIdGetter __ID_GETTER = new QuestionIdGetter();

    public static final class QuestionIdGetter implements f.b.h.b_2<Question> {
        @Override
        public long a(Question object) {
            return object.getId();
        }
    }

    /**
     * Must precede the property fields, which read it while static initialization runs in textual
     * order.
     */
    public final static QuestionTable instance = new QuestionTable();

     /** Properties for referencing database column names. */
     public final static f.b.f_2<Question> id = new f.b.f_2<>(QuestionTable.instance, 0, 1, long.class, "id", true, "id");

     public final static f.b.f_2<Question> idQuestion = new f.b.f_2<>(QuestionTable.instance, 1, 5, long.class, "idQuestion");

     public final static f.b.f_2<Question> question = new f.b.f_2<>(QuestionTable.instance, 2, 2, String.class, "question");


    /**
     * Unlike the other properties, answers adds StringsConverter.class and List.class after the
     * name, pairing the String type with a List type. It passes false where id passes true.
     */
    public final static f.b.f_2<Question> answers = new f.b.f_2<>(QuestionTable.instance, 3, 3, String.class, "answers", false, "answers", StringsConverter.class, List.class);

     public final static f.b.f_2<Question> correct = new f.b.f_2<>(QuestionTable.instance, 4, 4, String.class, "correct");

    /**
     * Positions match each property's second argument, 0 through 4.
     */
    public final static f.b.f_2<Question>[] __ALL_PROPERTIES = {
            id,
            idQuestion,
            question,
            answers,
            correct
    };

}
