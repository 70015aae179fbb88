/*
 * Stores Grammar objects for ObjectBox in one native call per object: title and content as
 * strings, grammarId as a long and favorite as an int, then the returned id is written back.
 * Factory builds the cursor inside a transaction; no relation list follows the write.
 */
package com.tortabex.ello.grammar.data.model;

import app.data.table.GrammarTable;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes {@link Grammar} entities; the table names it as its cursor.
 */
public final class GrammarCursor extends Cursor<Grammar> {

    public static final class Factory implements CursorFactory<Grammar> {
        @Override
        public Cursor<Grammar> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new GrammarCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final int __ID_grammarId = GrammarTable.grammarId.id;
    private static final int __ID_title = GrammarTable.title.id;
    private static final int __ID_content = GrammarTable.content.id;
    private static final int __ID_favorite = GrammarTable.favorite.id;

    public GrammarCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GrammarTable.instance, boxStore);
    }

    @Override
    public long getId(Grammar entity) {
        return GrammarTable.__ID_GETTER.getId(entity);
    }

    @Override
    public long put(Grammar entity) {
        // Read into locals so each can be checked for null; a null value is sent with property id
        // 0, which skips that property.
        String title = entity.getTitle();
        String content = entity.getContent();
        // favorite goes in as 1 or 0; an entity id of 0 asks the store for a new id.
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                title != null ? __ID_title : 0, title, content != null ? __ID_content : 0, content,
                0, null, 0, null,
                __ID_grammarId, entity.getGrammarId(), 0, 0, 0, 0,
                __ID_favorite, entity.isFavorite() ? 1 : 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        entity.setId(id);
        return id;
    }
}
