/*
 * Adapts a bare Java class into a requery Expression that reports the function expression type, no
 * inner expression, an empty name, and the stored class as its class type.
 */
package app.query.function;

import io.requery.query.Expression;

import io.requery.query.ExpressionType;

public final class TypedExpression implements Expression {

    public final Class type;

    public TypedExpression(Class type) {
        this.type = type;
    }

    @Override
    public final ExpressionType getExpressionType() {
        return ExpressionType.FUNCTION;
    }

    @Override
    public final Expression getInnerExpression() {
        return null;
    }

    @Override
    public final Class getClassType() {
        return this.type;
    }

    @Override
    public final String getName() {
        return "";
    }
}
