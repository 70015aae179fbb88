package app.data.table;

import com.tortabex.ello.grammar.data.model.AudioCategory;
import com.tortabex.ello.grammar.data.model.AudioCategoryCursor;
import com.tortabex.ello.grammar.data.model.AudioDialog;

import java.util.List;

/**
 * Properties of entity {@link AudioCategory}.
 */
public final class AudioCategoryTable implements f.b.c_2<AudioCategory> {

    @Override
    public Class<AudioCategory> g() {
        return entityClass;
    }

    @Override
    public String a() {
        return "AudioCategory";
    }

    @Override
    public String d() {
        return "AudioCategory";
    }

    @Override
    public int e() {
        return 4;
    }

    @Override
    public f.b.f_2<AudioCategory>[] f() {
        return __ALL_PROPERTIES;
    }

    @Override
    public f.b.h.a_2<AudioCategory> b() {
        return __CURSOR_FACTORY;
    }

    @Override
    public f.b.h.b_2<AudioCategory> c() {
        return __ID_GETTER;
    }

    public final static Class<AudioCategory> entityClass = AudioCategory.class;

    public final static f.b.h.a_2<AudioCategory> __CURSOR_FACTORY = new AudioCategoryCursor.Factory();
    public final static AudioCategoryIdGetter __ID_GETTER = new AudioCategoryIdGetter();

    /**
     * getId is called without a null check, so a null entity throws NullPointerException.
     */
    public static final class AudioCategoryIdGetter implements f.b.h.b_2<AudioCategory> {
        @Override
        public long a(AudioCategory object) {
            return object.getId();
        }
    }

    /**
     * Must stay above the property fields. Static fields initialize in textual order, so
     * properties declared earlier would capture a null instance.
     */
    public final static AudioCategoryTable instance = new AudioCategoryTable();

     /** Properties for referencing database column names. */
     public final static f.b.f_2<AudioCategory> id = new f.b.f_2<>(AudioCategoryTable.instance, 0, 1, long.class, "id", true, "id");

     public final static f.b.f_2<AudioCategory> idCategory = new f.b.f_2<>(AudioCategoryTable.instance, 1, 3, long.class, "idCategory");

     public final static f.b.f_2<AudioCategory> title = new f.b.f_2<>(AudioCategoryTable.instance, 2, 2, String.class, "title");

    /**
     * Declared after the properties it lists, otherwise it would hold nulls. Each entry sits at
     * the index given as that property's second argument (id 0, idCategory 1, title 2).
     */
    public final static f.b.f_2<AudioCategory>[] __ALL_PROPERTIES = {
            id,
            idCategory,
            title
    };

    public final static f.b.l.b_2<AudioCategory, AudioDialog> dialogsRelation = new f.b.l.b_2<>(instance, AudioDialogTable.instance, new f.b.h.f_2() {
        @Override
        public List a(Object object) {
            // Returns the entity's own list field, not a copy. An object that is not an
            // AudioCategory throws ClassCastException.
            return ((AudioCategory)object).audioDialogs;
        }
    }, 1);

}
