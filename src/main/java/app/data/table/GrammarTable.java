package app.data.table;

import com.tortabex.ello.grammar.data.model.Grammar;
import com.tortabex.ello.grammar.data.model.GrammarCursor;

/**
 * Properties of entity {@link Grammar}.
 */
public final class GrammarTable implements f.b.c_2<Grammar> {

    @Override
    public Class<Grammar> g() {
        return entityClass;
    }

    @Override
    public String a() {
        return "Grammar";
    }

    @Override
    public String d() {
        return "Grammar";
    }

    @Override
    public int e() {
        return 1;
    }

    @Override
    public f.b.f_2<Grammar>[] f() {
        return __ALL_PROPERTIES;
    }

    @Override
    public f.b.h.a_2<Grammar> b() {
        return __CURSOR_FACTORY;
    }

    @Override
    public f.b.h.b_2<Grammar> c() {
        return __ID_GETTER;
    }

    public final static Class<Grammar> entityClass = Grammar.class;

    public final static f.b.h.a_2<Grammar> __CURSOR_FACTORY = new GrammarCursor.Factory();

    public final static GrammarIdGetter __ID_GETTER = new GrammarIdGetter();

    public static final class GrammarIdGetter implements f.b.h.b_2<Grammar> {
        @Override
        public long a(Grammar object) {
            return object.getId();
        }
    }

    /**
     * Must be initialized before the property fields below, which read it during static
     * initialization.
     */
    public final static GrammarTable instance = new GrammarTable();

     /** Properties for referencing database column names. */
     public final static f.b.f_2<Grammar> id = new f.b.f_2<>(GrammarTable.instance, 0, 1, long.class, "id", true, "id");

     public final static f.b.f_2<Grammar> grammarId = new f.b.f_2<>(GrammarTable.instance, 1, 4, long.class, "grammarId");

     public final static f.b.f_2<Grammar> title = new f.b.f_2<>(GrammarTable.instance, 2, 2, String.class, "title");

     public final static f.b.f_2<Grammar> content = new f.b.f_2<>(GrammarTable.instance, 3, 3, String.class, "content");

     /**
      * The field favorite passes the string "isFavorite"; renaming either does not rename the
      * other.
      */
     public final static f.b.f_2<Grammar> favorite = new f.b.f_2<>(GrammarTable.instance, 4, 6, boolean.class, "isFavorite");

    /**
     * Order follows each property's second argument, 0 through 4. The array must stay below the
     * fields it references or it holds nulls.
     */
    public final static f.b.f_2<Grammar>[] __ALL_PROPERTIES = {
            id,
            grammarId,
            title,
            content,
            favorite
    };

}
