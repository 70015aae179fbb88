/*
 * Stores AudioCategory objects for ObjectBox: Factory builds the cursor inside a transaction, and
 * put writes the title and idCategory in one native call, writes the returned id back to the
 * entity, attaches the store and then syncs the list of dialogs.
 */
package com.tortabex.ello.grammar.data.model;

import app.data.table.AudioCategoryTable;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes {@link AudioCategory} entities and then their audioDialogs to-many list.
 */
public final class AudioCategoryCursor extends Cursor<AudioCategory> {

    public static final class Factory implements CursorFactory<AudioCategory> {
        @Override
        public Cursor<AudioCategory> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new AudioCategoryCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Property ids are looked up once from the table definition and reused by every put.
     */
    private static final int __ID_idCategory = AudioCategoryTable.idCategory.id;
    private static final int __ID_title = AudioCategoryTable.title.id;

    public AudioCategoryCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, AudioCategoryTable.instance, boxStore);
    }

    @Override
    public long getId(AudioCategory entity) {
        return AudioCategoryTable.__ID_GETTER.getId(entity);
    }

    @Override
    public long put(AudioCategory entity) {
        // Unused slots carry property id 0 and an empty value, so only title and idCategory are
        // written; an entity id of 0 makes the store assign a new one.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ID_title, entity.getTitle(), 0, null, 0, null, 0, null,
                __ID_idCategory, entity.getIdCategory(), 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        // Written back so that a later put of the same object updates its row instead of adding
        // another.
        entity.setId(id);
        // The store must be set before the to-many list resolves its boxes.
        entity.__boxStore = boxStoreForEntities;
        // Runs after setId so the dialog links are stored against this category's id.
        checkApplyToManyToDb(entity.audioDialogs, AudioDialog.class);
        return id;
    }
}
