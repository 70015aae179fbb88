package app.data.table;

import com.tortabex.ello.grammar.data.model.GrammarGroup;
import com.tortabex.ello.grammar.data.model.GrammarGroupCursor;

/**
 * Properties of entity {@link GrammarGroup}.
 */
public final class GrammarGroupTable implements f.b.c_2<GrammarGroup> {

    @Override
    public Class<GrammarGroup> g() {
        return entityClass;
    }

    @Override
    public String a() {
        return "GrammarGroup";
    }

    @Override
    public String d() {
        return "GrammarGroup";
    }

    @Override
    public int e() {
        return 3;
    }

    @Override
    public f.b.f_2<GrammarGroup>[] f() {
        return __ALL_PROPERTIES;
    }

    @Override
    public f.b.h.a_2<GrammarGroup> b() {
        return __CURSOR_FACTORY;
    }

    @Override
    public f.b.h.b_2<GrammarGroup> c() {
        return __ID_GETTER;
    }

    public final static Class<GrammarGroup> entityClass = GrammarGroup.class;

    public final static f.b.h.a_2<GrammarGroup> __CURSOR_FACTORY = new GrammarGroupCursor.Factory();

    public final static GrammarGroupIdGetter __ID_GETTER = new GrammarGroupIdGetter();

    /**
     * A null entity throws NullPointerException from getId.
     */
    public static final class GrammarGroupIdGetter implements f.b.h.b_2<GrammarGroup> {
        @Override
        public long a(GrammarGroup object) {
            return object.getId();
        }
    }

    /**
     * Precedes the property fields that pass it. Moved below them, they would see null because
     * static fields initialize top to bottom.
     */
    public final static GrammarGroupTable instance = new GrammarGroupTable();

     /** Properties for referencing database column names. */
     public final static f.b.f_2<GrammarGroup> id = new f.b.f_2<>(GrammarGroupTable.instance, 0, 1, long.class, "id", true, "id");

     public final static f.b.f_2<GrammarGroup> groupId = new f.b.f_2<>(GrammarGroupTable.instance, 1, 2, long.class, "groupId");

     public final static f.b.f_2<GrammarGroup> grammarId = new f.b.f_2<>(GrammarGroupTable.instance, 2, 3, long.class, "grammarId");

    /**
     * Listed after the three properties and in the order of their second argument (0, 1, 2). An
     * earlier declaration would fill it with nulls.
     */
    public final static f.b.f_2<GrammarGroup>[] __ALL_PROPERTIES = {
            id,
            groupId,
            grammarId
    };

}
