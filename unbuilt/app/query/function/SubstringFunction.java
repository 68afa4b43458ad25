/*
 * Represents a substr call on a field expression and takes that field's class as its result class.
 * arguments() returns the target, then the length field, then the start field, in that order.
 */
package app.query.function;

import expression.Expression;
import expression.FieldExpression;

public final class SubstringFunction extends FunctionExpression {
    public final int length;
    public final int start;
    public final Expression target;

    public SubstringFunction(FieldExpression expression, int length) {
        super("substr", expression.getClassType());
        this.target = expression;
        this.length = 1;
        this.start = length;
    }

    @Override // app.query.function.FunctionExpression
    public final Object[] arguments() {
        return new Object[]{this.target, Integer.valueOf(this.length), Integer.valueOf(this.start)};
    }
}
