/*
 * Abstract function expression base whose name and result class are both null.
 */
package app.query.function;

public abstract class PendingFunction extends FunctionExpression {
    protected PendingFunction() {
        super(null, null);
    }
}
