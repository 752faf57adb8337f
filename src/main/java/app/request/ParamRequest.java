/*
 * Narrows BaseRequest to BodyParam params and marks the request as a ParamSupplier, with no state
 * of its own.
 */
package app.request;

import part.ParamSupplier;

public class ParamRequest<P extends BodyParam<P>, R extends ParamRequest<P, R>>
        extends BaseRequest<P, R> implements ParamSupplier {
    public ParamRequest(P param) {
        super(param);
    }
}
