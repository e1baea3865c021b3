// Stand-in for JEI's IIngredients: a recipe's input and output lists per ingredient type.
package mezz.jei.api.ingredients;

import java.util.List;

public interface IIngredients {
    <T> void setInputLists(IIngredientType<T> type, List<List<T>> inputs);

    <T> void setOutputLists(IIngredientType<T> type, List<List<T>> outputs);

    <T> List<List<T>> getInputs(IIngredientType<T> type);

    <T> List<List<T>> getOutputs(IIngredientType<T> type);
}
