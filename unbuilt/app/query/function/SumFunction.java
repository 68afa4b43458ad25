/*
 * Function expression whose arguments come from the public source field, read according to kind.
 * The field constructor names the call sum, stores the field in source and sets kind 1. The
 * name-and-class constructor sets kind 0 and leaves source unset.
 */
package app.query.function;

import expression.Expression;
import expression.FieldExpression;

public final class SumFunction extends FunctionExpression {
    public final int kind;
    public Object source;

    public SumFunction(FieldExpression expression) {
        super("sum", expression.getClassType());
        this.kind = 1;
        this.source = expression;
    }

    public SumFunction(String tableName, Class type) {
        super(tableName, type);
        this.kind = 0;
    }

    @Override // app.query.function.FunctionExpression
    public final Object[] arguments() {
        switch (this.kind) {
            case 0:
                // Kind 0 reads source as a Class, and a null source gives a null argument array
                // rather than an empty one.
                Class type = (Class) this.source;
                if (type != null) {
                    return new Object[]{type};
                }
                return null;
            default:
                return new Object[]{(Expression) this.source};
        }
    }
}
