/*
 * Base for function expressions: a subclass supplies the argument list, and this class holds the
 * function name, result class and an optional alias. Value and operand conditions go to the
 * inherited condition builders. Equality and hashing both combine the name, type, alias and the
 * array from arguments().
 */
package app.query.function;

import expression.Condition;
import expression.FieldExpression;

import io.requery.query.ExpressionType;

import java.util.Arrays;

import app.ui3.SideSheetOffsets;

import operand.Operand;

public abstract class FunctionExpression extends FieldExpression {
    /**
     * Mutable and part of equals and hashCode, so setting it through withAlias after the instance
     * is stored as a hash key changes its hash.
     */
    public String alias;
    public final QuotedName identifier;

    public final Class type;

    public FunctionExpression(String str, Class type) {
        // The name is kept as an unquoted QuotedName, and getName and equals read it back from
        // there.
        this.identifier = new QuotedName(str, false);
        this.type = type;
    }

    @Override
    public final Condition withValue(Long l) {
        return valueCondition(l);
    }

    @Override
    public final ExpressionType getExpressionType() {
        return ExpressionType.FUNCTION;
    }

    public abstract Object[] arguments();

    @Override
    public final String getAlias() {
        return this.alias;
    }

    @Override
    public final Condition withOperand(Operand operand) {
        return operandCondition(operand);
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof FunctionExpression) {
            FunctionExpression function = (FunctionExpression) obj;
            if (SideSheetOffsets.equalsNullSafe(this.identifier.name, function.identifier.name) && SideSheetOffsets.equalsNullSafe(this.type, function.type) && SideSheetOffsets.equalsNullSafe(this.alias, function.alias) && SideSheetOffsets.equalsNullSafe(arguments(), function.arguments())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Class getClassType() {
        return this.type;
    }

    @Override
    public final FieldExpression withAlias(String str) {
        // Changes this instance in place rather than returning a copy.
        this.alias = str;
        return this;
    }

    @Override
    public final String getName() {
        return this.identifier.name;
    }

    public final int hashCode() {
        Object[] objArr = new Object[4];
        objArr[0] = this.identifier.name;
        objArr[1] = this.type;
        objArr[2] = this.alias;
        // arguments() is recomputed on every call; deepHashCode hashes array elements by content,
        // and a null array contributes the hash of a null element.
        objArr[3] = arguments();
        return Arrays.deepHashCode(objArr);
    }
}
