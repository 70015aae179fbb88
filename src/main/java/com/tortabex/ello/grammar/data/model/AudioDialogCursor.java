/*
 * Stores AudioDialog objects for ObjectBox: put writes the row, writes the returned id back to the
 * entity, attaches the store and only then syncs the questions list. Factory builds the cursor
 * inside a transaction.
 */
package com.tortabex.ello.grammar.data.model;

import app.data.table.AudioDialogTable;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes {@link AudioDialog} entities and then their questions to-many list.
 */
public final class AudioDialogCursor extends Cursor<AudioDialog> {

    public static final class Factory implements CursorFactory<AudioDialog> {
        @Override
        public Cursor<AudioDialog> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new AudioDialogCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Each property id is read once from the table definition and reused for every put.
     */
    private static final int __ID_idDialog = AudioDialogTable.idDialog.id;
    private static final int __ID_title = AudioDialogTable.title.id;
    private static final int __ID_audio = AudioDialogTable.audio.id;
    private static final int __ID_dialog = AudioDialogTable.dialog.id;
    private static final int __ID_vocab = AudioDialogTable.vocab.id;
    private static final int __ID_note = AudioDialogTable.note.id;
    private static final int __ID_grammars = AudioDialogTable.grammars.id;
    private static final int __ID_favorite = AudioDialogTable.favorite.id;
    private static final int __ID_listened = AudioDialogTable.listened.id;
    private static final int __ID_answeredPercent = AudioDialogTable.answeredPercent.id;

    public AudioDialogCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AudioDialogTable.instance, boxStore);
    }

    @Override
    public long getId(AudioDialog entity) {
        return AudioDialogTable.__ID_GETTER.getId(entity);
    }

    @Override
    public long put(AudioDialog entity) {
        // Six strings take two native calls: the first opens the put, the second completes it.
        collect400000(cursor, 0, PUT_FLAG_FIRST,
                __ID_title, entity.getTitle(), __ID_audio, entity.getAudio(),
                __ID_dialog, entity.getDialog(), __ID_vocab, entity.getVocab());
        // Only this completing call passes the entity id; 0 on a new dialog gets a fresh id back.
        // Booleans go into int slots as 1 or 0, e.g. a favourite not yet listened writes favorite
        // 1 and listened 0, next to answeredPercent.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_COMPLETE,
                __ID_note, entity.getNote(), __ID_grammars, entity.getGrammars(), 0, null, 0, null,
                __ID_idDialog, entity.getIdAudioDialog(), 0, 0, 0, 0,
                __ID_answeredPercent, entity.getAnsweredPercent(),
                __ID_favorite, entity.isFavorite() ? 1 : 0, __ID_listened, entity.getWasListened() ? 1 : 0,
                0, 0, 0, 0);
        // Kept on the entity so a second put updates this row rather than adding one.
        entity.setId(id);
        // The store must be set before the to-many list resolves its boxes.
        entity.__boxStore = boxStoreForEntities;
        // After setId, so the question links are stored against this dialog's id.
        checkApplyToManyToDb(entity.questions, Question.class);
        return id;
    }
}
