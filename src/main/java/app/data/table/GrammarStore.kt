/*
 * Builds the ObjectBox database for the grammar and audio content and keeps it in process-wide
 * fields. initObjectBox first describes five entities, their properties and two relations in a
 * ModelBuilder. It then opens a BoxStore from that model plus the entity info classes, and caches
 * a Box for four of the entities. Every field is lateinit, so initObjectBox must run before any of
 * them is read, or the read throws UninitializedPropertyAccessException.
 */
package app.data.table

import android.content.Context
import com.tortabex.ello.grammar.data.model.AudioCategory
import com.tortabex.ello.grammar.data.model.AudioDialog
import com.tortabex.ello.grammar.data.model.Grammar
import com.tortabex.ello.grammar.data.model.GrammarGroup
import com.tortabex.ello.grammar.data.model.Question
import io.objectbox.Box
import io.objectbox.BoxStore
import io.objectbox.BoxStoreBuilder
import io.objectbox.ModelBuilder

object GrammarStore {

    /**
     * Store that all the cached boxes come from; it is opened with the application context.
     */
    lateinit var boxStore: BoxStore
    lateinit var grammarBox: Box<Grammar>
    lateinit var grammarGroupBox: Box<GrammarGroup>
    lateinit var audioCategoryBox: Box<AudioCategory>
    lateinit var audioDialogBox: Box<AudioDialog>

    fun initObjectBox(context: Context) {
        // Property types: 1 = bool, 5 = int, 6 = long, 9 = string; property flags: 1 = id, 4 = not null
        val myobjectboxModelBuilder = ModelBuilder().apply {
            // The last entity is AudioDialog, whose id and uid are both shown here; the last
            // relation is the questions relation declared on AudioDialog.
            lastEntityId(6, 1046890443343284409)
            // No property in this model declares an index, so the last index id stays at zero.
            lastIndexId(0, 0)
            lastRelationId(2, 5113923600971681032)
            entity("AudioCategory").apply {
                // Each entity's lastPropertyId repeats the id and uid of its highest property,
                // here idCategory with id 3.
                id(4, 941867536862433521).lastPropertyId(3, 9122276995473396804)
                // Type 6 with flag 1 declares the long primary key, and the same pattern opens
                // every entity.
                property("id", 6).apply {
                    id(1, 5459492932366524493)
                    flags(1)
                }
                // Flag 4 marks the column not null, so the entity class must hold a non-null value
                // here.
                property("idCategory", 6).id(3, 9122276995473396804)
                    .flags(4)
                property("title", 9).id(2, 4305777645939901276)
                // Relation 1 targets entity 6, which is AudioDialog.
                relation("audioDialogs", 1, 339836291122874286, 6, 1046890443343284409)
                entityDone()
            }
            entity("Grammar").apply {
                id(1, 5942555615548059264).lastPropertyId(6, 6962496623225170710)
                property("id", 6).apply {
                    id(1, 7428934681085664679)
                    flags(1)
                }
                property("grammarId", 6).id(4, 1358136160157703937)
                    .flags(4)
                property("title", 9).id(2, 243543043701484980)
                property("content", 9).id(3, 8448769884296733296)
                // Type 1 stores a non-null boolean.
                property("isFavorite", 1).id(6, 6962496623225170710)
                    .flags(4)
                entityDone()
            }
            entity("Question").apply {
                id(5, 2678498702016747988).lastPropertyId(5, 7816953829834826920)
                property("id", 6).apply {
                    id(1, 8211595465649376578)
                    flags(1)
                }
                property("idQuestion", 6).id(5, 7816953829834826920)
                    .flags(4)
                property("question", 9).id(2, 1757416837546160070)
                property("answers", 9).id(3, 7346882894951249010)
                property("correct", 9).id(4, 3314420481103155613)
                entityDone()
            }
            entity("AudioDialog").apply {
                // lastPropertyId 12 matches idAudioDialog, the highest property id in this entity.
                id(6, 1046890443343284409).lastPropertyId(12, 465824516330655044)
                property("id", 6).apply {
                    id(1, 2102525012804664150)
                    flags(1)
                }
                property("idAudioDialog", 6).id(12, 465824516330655044)
                    .flags(4)
                property("title", 9).id(2, 4693255593716371690)
                property("audio", 9).id(3, 3088491864381931043)
                property("dialog", 9).id(4, 1803999721222849000)
                property("vocab", 9).id(5, 1615597570357037880)
                property("note", 9).id(6, 1961305559871004442)
                // grammars is kept as a plain string column, not as a relation to Grammar.
                property("grammars", 9).id(7, 4586644962592041628)
                property("isFavorite", 1).id(8, 3510143543720380351)
                    .flags(4)
                property("wasListened", 1).id(9, 3253032533014472030)
                    .flags(4)
                // Type 5 stores a non-null int.
                property("answeredPercent", 5).id(11, 7999656231743978733)
                    .flags(4)
                // Relation 2 targets entity 5, which is Question.
                relation("questions", 2, 5113923600971681032, 5, 2678498702016747988)
                entityDone()
            }
            entity("GrammarGroup").apply {
                id(3, 953622990787251280).lastPropertyId(3, 1205957483408827983)
                property("id", 6).apply {
                    id(1, 4034929350682384175)
                    flags(1)
                }
                // GrammarGroup links a group to a grammar through two plain long ids rather than
                // through a declared relation.
                property("groupId", 6).id(2, 2142845046348128876)
                    .flags(4)
                property("grammarId", 6).id(3, 1205957483408827983)
                    .flags(4)
                entityDone()
            }
        }.build()
        // The entity info classes are registered alongside the model built above.
        boxStore = BoxStoreBuilder(myobjectboxModelBuilder)
            .apply {
                entity(AudioCategoryTable.instance)
                entity(GrammarTable.instance)
                entity(QuestionTable.instance)
                entity(AudioDialogTable.instance)
                entity(GrammarGroupTable.instance)
            }
            .androidContext(context.applicationContext)
            .build()
        // Boxes are fetched once here, so later reads reuse the same instances.
        grammarBox = boxStore.boxFor(Grammar::class.java)
        grammarGroupBox = boxStore.boxFor(GrammarGroup::class.java)
        audioCategoryBox = boxStore.boxFor(AudioCategory::class.java)
        audioDialogBox = boxStore.boxFor(AudioDialog::class.java)
        boxStore.boxFor(Question::class.java)
    }
}
