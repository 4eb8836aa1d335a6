/*
 * Builds the ObjectBox store configuration for five entities: getModel encodes their schema into
 * bytes through ModelBuilder, and builder wraps those bytes in a BoxStoreBuilder and registers
 * each entity's info object. Every entity, property and index carries a small id paired with a
 * long unique id, and the last-used markers must match the highest ids declared below, so a schema
 * change has to update both the entity block and these markers together.
 */
package android.slc.appdb;

import android.slc.appdb.sys.entity.CsConfig_;
import android.slc.appdb.sys.entity.CsDictData_;
import android.slc.appdb.sys.entity.CsDictType_;
import android.slc.appdb.sys.entity.CsState_;
import android.slc.appdb.user.entity.User_;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    /**
     * Callers receive an unbuilt BoxStoreBuilder, so they can still set options before building
     * the store.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        // The five registrations here match the five entity blocks built in getModel.
        builder.entity(CsConfig_.__INSTANCE);
        builder.entity(CsDictData_.__INSTANCE);
        builder.entity(CsDictType_.__INSTANCE);
        builder.entity(CsState_.__INSTANCE);
        builder.entity(User_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // Entity ids in use are 2, 7, 8, 9 and 10; the marker pairs 10 with the same unique id
        // CsState declares.
        modelBuilder.lastEntityId(10, 2253347349250741928L);
        // Index ids 5 through 8 are spread over four entities; 8 with this unique id is the
        // dictType index of CsDictType.
        modelBuilder.lastIndexId(8, 8835934906065988038L);
        // Zero ids mean no relation has been declared, and none of the entities below declares
        // one.
        modelBuilder.lastRelationId(0, 0L);

        buildEntityCsConfig(modelBuilder);
        buildEntityCsDictData(modelBuilder);
        buildEntityCsDictType(modelBuilder);
        buildEntityCsState(modelBuilder);
        buildEntityUser(modelBuilder);
        // Serializes the model once all five entities have been closed with entityDone.
        return modelBuilder.build();
    }

    private static void buildEntityCsConfig(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CsConfig");
        // lastPropertyId 9 equals the highest property id below, with the same unique id as
        // _remark.
        entityBuilder.id(7, 3116623014672400697L).lastPropertyId(9, 8690958989066266373L);
        entityBuilder.flags(1);
        entityBuilder.property("id", 6).id(1, 7238220101453497159L).flags(1);
        // The key column gets its own index, id 5, whose unique id is separate from the
        // property's.
        entityBuilder.property("key", 9).id(2, 3076701202166223929L).flags(2048).indexId(5, 7510023761280516596L);
        entityBuilder.property("value", 9).id(3, 4723189441640010800L);
        entityBuilder.property("_createBy", 6).id(4, 1176754651782906122L).flags(2);
        entityBuilder.property("_createTime", 6).id(5, 3359823746750100660L).flags(2);
        entityBuilder.property("_updateBy", 6).id(6, 2143340778087270108L).flags(2);
        entityBuilder.property("_updateTime", 6).id(7, 2539763567593881527L).flags(2);
        entityBuilder.property("_status", 5).id(8, 4216099614037612693L);
        entityBuilder.property("_remark", 9).id(9, 8690958989066266373L);
        entityBuilder.entityDone();
    }

    private static void buildEntityCsDictData(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CsDictData");
        // Property ids here run 15 to 27; 27 belongs to dbExpandText, hence the marker.
        entityBuilder.id(8, 7034419079114560096L).lastPropertyId(27, 3246180076629038551L);
        entityBuilder.flags(1);
        entityBuilder.property("dictCode", 6).id(15, 7268962693669734743L).flags(3);
        entityBuilder.property("dictSort", 6).id(16, 7712367915737795644L).flags(2);
        entityBuilder.property("dictLabel", 9).id(17, 9161352413644403871L);
        // Both dictValue and dictType carry indexes, ids 6 and 7.
        entityBuilder.property("dictValue", 9).id(18, 3895913591644720965L).flags(2048).indexId(6, 8441726967148174153L);
        entityBuilder.property("dictType", 9).id(19, 8524101746797108641L).flags(2048).indexId(7, 4411033584335157934L);
        // Listing order need not follow id order: sort and dbExpandText (26, 27) come before the
        // audit columns (20 to 25).
        entityBuilder.property("sort", 5).id(26, 7315563091703383132L);
        entityBuilder.property("dbExpandText", 9).id(27, 3246180076629038551L);
        entityBuilder.property("_createBy", 6).id(20, 8077915895007563059L).flags(2);
        entityBuilder.property("_createTime", 6).id(21, 422076524934128371L).flags(2);
        entityBuilder.property("_updateBy", 6).id(22, 6114600639685861995L).flags(2);
        entityBuilder.property("_updateTime", 6).id(23, 4110177821930003997L).flags(2);
        entityBuilder.property("_status", 5).id(24, 5902917199018777966L);
        entityBuilder.property("_remark", 9).id(25, 2251257423721748132L);
        entityBuilder.entityDone();
    }

    private static void buildEntityCsDictType(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CsDictType");
        entityBuilder.id(9, 1114497207281094848L).lastPropertyId(26, 3302127141220908042L);
        entityBuilder.flags(1);
        // Property ids are scoped to the entity: CsDictData also uses 15 onward without clashing.
        entityBuilder.property("dictId", 6).id(15, 1273026830682358400L).flags(3);
        entityBuilder.property("dictName", 9).id(16, 8837304249841076234L);
        // This index is the highest, which is why getModel's lastIndexId points at it.
        entityBuilder.property("dictType", 9).id(17, 1490269332730607896L).flags(2048).indexId(8, 8835934906065988038L);
        entityBuilder.property("editDictTypeStatus", 5).id(24, 4727133606047421553L);
        entityBuilder.property("sort", 5).id(25, 2135278958255191585L);
        entityBuilder.property("dbExpandText", 9).id(26, 3302127141220908042L);
        entityBuilder.property("_createBy", 6).id(18, 1356120613440848586L).flags(2);
        entityBuilder.property("_createTime", 6).id(19, 5243408142758501603L).flags(2);
        entityBuilder.property("_updateBy", 6).id(20, 6298215484083677227L).flags(2);
        entityBuilder.property("_updateTime", 6).id(21, 8554339574252523224L).flags(2);
        entityBuilder.property("_status", 5).id(22, 4032163156319871314L);
        entityBuilder.property("_remark", 9).id(23, 3272970777521711760L);
        entityBuilder.entityDone();
    }

    private static void buildEntityCsState(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("CsState");
        // CsState has the highest entity id, 10, matching lastEntityId in getModel.
        entityBuilder.id(10, 2253347349250741928L).lastPropertyId(9, 3825054390194716747L);
        entityBuilder.flags(1);
        // The id column is 7 while audit columns hold 1 to 6, so ids need not follow listing
        // order.
        entityBuilder.property("id", 6).id(7, 776195212730447710L).flags(1);
        entityBuilder.property("hostName", 9).id(8, 6446029221312002180L);
        entityBuilder.property("hostId", 9).id(9, 3825054390194716747L);
        entityBuilder.property("_createBy", 6).id(1, 3979531474524404037L).flags(2);
        entityBuilder.property("_createTime", 6).id(2, 9176170220267725129L).flags(2);
        entityBuilder.property("_updateBy", 6).id(3, 6514751502368969426L).flags(2);
        entityBuilder.property("_updateTime", 6).id(4, 6301302386938604785L).flags(2);
        entityBuilder.property("_status", 5).id(5, 6043925676000015698L);
        entityBuilder.property("_remark", 9).id(6, 8880866155039886348L);
        entityBuilder.entityDone();
    }

    private static void buildEntityUser(ModelBuilder modelBuilder) {
        ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("User");
        // User has entity id 2 and property ids 1 to 12 in listing order.
        entityBuilder.id(2, 4305802758435357562L).lastPropertyId(12, 9184361542279061724L);
        entityBuilder.flags(1);
        entityBuilder.property("userId", 6).id(1, 7827512717621758896L).flags(129);
        entityBuilder.property("deptId", 6).id(2, 3797338342826170742L);
        entityBuilder.property("userName", 9).id(3, 6434898295656670247L);
        entityBuilder.property("nickName", 9).id(4, 1996881621185672892L);
        entityBuilder.property("email", 9).id(5, 8355698000004882126L);
        entityBuilder.property("phonenumber", 9).id(6, 8768379442316430631L);
        entityBuilder.property("sex", 9).id(7, 7406081292534644351L);
        entityBuilder.property("avatar", 9).id(8, 647317250809159020L);
        entityBuilder.property("password", 9).id(9, 8738969237972784449L);
        entityBuilder.property("status", 9).id(10, 4803471956893670430L);
        entityBuilder.property("delFlag", 9).id(11, 4333366791763968949L);
        entityBuilder.property("loginDate", 9).id(12, 9184361542279061724L);
        entityBuilder.entityDone();
    }
}
