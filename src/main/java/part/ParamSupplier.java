package part;

import app.request.Param;

/**
 * A request that hands out its param.
 */
public interface ParamSupplier {
    Param<?> getParam();
}
