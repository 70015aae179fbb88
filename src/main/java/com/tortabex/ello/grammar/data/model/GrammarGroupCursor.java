/*
 * Stores GrammarGroup link rows, each a groupId and a grammarId, through one native call that
 * writes both as longs and returns the row's id, which put writes back to the entity. Factory
 * builds the cursor inside a transaction.
 */
package com.tortabex.ello.grammar.data.model;

import app.data.table.GrammarGroupTable;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes {@link GrammarGroup} entities; the table names it as its cursor.
 */
public final class GrammarGroupCursor extends Cursor<GrammarGroup> {

    public static final class Factory implements CursorFactory<GrammarGroup> {
        @Override
        public Cursor<GrammarGroup> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new GrammarGroupCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final int __ID_groupId = GrammarGroupTable.groupId.id;
    private static final int __ID_grammarId = GrammarGroupTable.grammarId.id;

    public GrammarGroupCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, GrammarGroupTable.instance, boxStore);
    }

    @Override
    public long getId(GrammarGroup entity) {
        return GrammarGroupTable.__ID_GETTER.getId(entity);
    }

    @Override
    public long put(GrammarGroup entity) {
        // The last two id and value pairs are zero, so only the two link values are written; an
        // entity id of 0 gets a new id.
        long id = collect004000(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ID_groupId, entity.getGroupId(), __ID_grammarId, entity.getGrammarId(),
                0, 0, 0, 0);
        entity.setId(id);
        return id;
    }
}
