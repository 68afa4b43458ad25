/*
 * Abstract function expression base whose name and result class are both null.
 */
package app.query.function;

public abstract class DeferredFunction extends FunctionExpression {
    protected DeferredFunction() {
        super(null, null);
    }
}
