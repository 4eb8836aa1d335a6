/*
 * An IOException that carries a failed SlcEntity, so its code and message can travel through IO
 * error paths; the exception message is the entity's msg.
 */
package android.slc.appbase.api.slc.converter;

import android.slc.appbase.api.slc.callback.po.SlcEntity;

import java.io.IOException;

public class SlcEntityErrorException extends IOException {
    private final SlcEntity<?> slcEntity;

    public SlcEntityErrorException(int errorCode,String msg) {
        // Builds an entity with no data from the code and message.
        this(SlcEntity.createSlcEntity(errorCode, null, msg));
    }

    public SlcEntityErrorException(SlcEntity<?> slcEntity) {
        super(slcEntity.getMsg());
        this.slcEntity = slcEntity;
    }

    public int getErrorCode() {
        return slcEntity.getCode();
    }

    public SlcEntity<?> getSlcEntity() {
        return slcEntity;
    }
}
