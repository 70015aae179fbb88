/*
 * Stores Question objects for ObjectBox: put turns the answers list into one string with this
 * cursor's own converter, writes question, answers and correct as strings and idQuestion as a long
 * in one native call, then writes the returned id back. Factory builds the cursor inside a
 * transaction.
 */
package com.tortabex.ello.grammar.data.model;

import app.data.table.QuestionTable;
import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Writes {@link Question} entities, the answers list stored through {@link StringsConverter}.
 */
public final class QuestionCursor extends Cursor<Question> {

    public static final class Factory implements CursorFactory<Question> {
        @Override
        public Cursor<Question> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new QuestionCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    private static final int __ID_idQuestion = QuestionTable.idQuestion.id;
    private static final int __ID_question = QuestionTable.question.id;
    private static final int __ID_answers = QuestionTable.answers.id;
    private static final int __ID_correct = QuestionTable.correct.id;

    /**
     * One converter per cursor, reused for every put made through it.
     */
    private final StringsConverter answersConverter = new StringsConverter();

    public QuestionCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, QuestionTable.instance, boxStore);
    }

    @Override
    public long getId(Question entity) {
        return QuestionTable.__ID_GETTER.getId(entity);
    }

    @Override
    public long put(Question entity) {
        // Converted first because the native put has no slot for a list; the stored text is
        // whatever the converter produces.
        String answers = answersConverter.convertToDatabaseValue(entity.getAnswers());
        long id = collect313311(cursor, entity.getId(), PUT_FLAG_FIRST | PUT_FLAG_COMPLETE,
                __ID_question, entity.getQuestion(), __ID_answers, answers,
                __ID_correct, entity.getCorrect(), 0, null,
                __ID_idQuestion, entity.getIdQuestion(), 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0,
                0, 0, 0, 0);
        entity.setId(id);
        return id;
    }
}
