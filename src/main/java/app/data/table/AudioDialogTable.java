package app.data.table;

import com.tortabex.ello.grammar.data.model.AudioDialog;
import com.tortabex.ello.grammar.data.model.AudioDialogCursor;
import com.tortabex.ello.grammar.data.model.Question;

import java.util.List;

/**
 * Properties of entity {@link AudioDialog}.
 */
public final class AudioDialogTable implements f.b.c_2<AudioDialog> {

    @Override
    public Class<AudioDialog> g() {
        return entityClass;
    }

    @Override
    public String a() {
        return "AudioDialog";
    }

    @Override
    public String d() {
        return "AudioDialog";
    }

    @Override
    public int e() {
        // The values returned here differ across the tables shown: Grammar 1, GrammarGroup 3,
        // AudioCategory 4, Question 5, AudioDialog 6.
        return 6;
    }

    @Override
    public f.b.f_2<AudioDialog>[] f() {
        return __ALL_PROPERTIES;
    }

    @Override
    public f.b.h.a_2<AudioDialog> b() {
        return __CURSOR_FACTORY;
    }

    @Override
    public f.b.h.b_2<AudioDialog> c() {
        return __ID_GETTER;
    }

    public final static Class<AudioDialog> entityClass = AudioDialog.class;

    public final static f.b.h.a_2<AudioDialog> __CURSOR_FACTORY = new AudioDialogCursor.Factory();

    public final static AudioDialogIdGetter __ID_GETTER = new AudioDialogIdGetter();

    public static final class AudioDialogIdGetter implements f.b.h.b_2<AudioDialog> {
        @Override
        public long a(AudioDialog object) {
            return object.getId();
        }
    }

    /**
     * Precedes the property fields that pass it. If it were moved below them, static
     * initialization order would hand them null.
     */
    public final static AudioDialogTable instance = new AudioDialogTable();

     /** Properties for referencing database column names. */
     public final static f.b.f_2<AudioDialog> id = new f.b.f_2<>(AudioDialogTable.instance, 0, 1, long.class, "id", true, "id");

     /**
      * The field name idDialog and the string "idAudioDialog" differ, so renaming one leaves the
      * other unchanged. favorite ("isFavorite") and listened ("wasListened") differ the same way.
      */
     public final static f.b.f_2<AudioDialog> idDialog = new f.b.f_2<>(AudioDialogTable.instance, 1, 12, long.class, "idAudioDialog");

     public final static f.b.f_2<AudioDialog> title = new f.b.f_2<>(AudioDialogTable.instance, 2, 2, String.class, "title");

     public final static f.b.f_2<AudioDialog> audio = new f.b.f_2<>(AudioDialogTable.instance, 3, 3, String.class, "audio");

     public final static f.b.f_2<AudioDialog> dialog = new f.b.f_2<>(AudioDialogTable.instance, 4, 4, String.class, "dialog");

     public final static f.b.f_2<AudioDialog> vocab = new f.b.f_2<>(AudioDialogTable.instance, 5, 5, String.class, "vocab");

     public final static f.b.f_2<AudioDialog> note = new f.b.f_2<>(AudioDialogTable.instance, 6, 6, String.class, "note");

     public final static f.b.f_2<AudioDialog> grammars = new f.b.f_2<>(AudioDialogTable.instance, 7, 7, String.class, "grammars");

     public final static f.b.f_2<AudioDialog> favorite = new f.b.f_2<>(AudioDialogTable.instance, 8, 8, boolean.class, "isFavorite");

     public final static f.b.f_2<AudioDialog> listened = new f.b.f_2<>(AudioDialogTable.instance, 9, 9, boolean.class, "wasListened");

     public final static f.b.f_2<AudioDialog> answeredPercent = new f.b.f_2<>(AudioDialogTable.instance, 10, 11, int.class, "answeredPercent");

    /**
     * Entries sit at the index given as each property's second argument, 0 through 10. Declaring
     * this array before the properties would fill it with nulls.
     */
    public final static f.b.f_2<AudioDialog>[] __ALL_PROPERTIES = {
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

    public final static f.b.l.b_2<AudioDialog, Question> questionsRelation = new f.b.l.b_2<>(instance, QuestionTable.instance, new f.b.h.f_2() {
        @Override
        public List a(Object object) {
            // Hands back the entity's questions field itself. A non-AudioDialog argument throws
            // ClassCastException.
            return ((AudioDialog)object).questions;
        }
    }, 2);

}
