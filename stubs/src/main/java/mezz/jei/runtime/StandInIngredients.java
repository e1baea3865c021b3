// Stand-in for JEI's internal IIngredients: keeps the input and output lists a category sets, per type.
package mezz.jei.runtime;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.IIngredients;

public class StandInIngredients implements IIngredients {
    public final Map<IIngredientType<?>, List<? extends List<?>>> inputs = new LinkedHashMap<>();
    public final Map<IIngredientType<?>, List<? extends List<?>>> outputs = new LinkedHashMap<>();

    @Override
    public <T> void setInputLists(IIngredientType<T> type, List<List<T>> lists) {
        inputs.put(type, copy(lists));
    }

    @Override
    public <T> void setOutputLists(IIngredientType<T> type, List<List<T>> lists) {
        outputs.put(type, copy(lists));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> List<List<T>> getInputs(IIngredientType<T> type) {
        return (List<List<T>>) inputs.getOrDefault(type, List.of());
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> List<List<T>> getOutputs(IIngredientType<T> type) {
        return (List<List<T>>) outputs.getOrDefault(type, List.of());
    }

    private static <T> List<List<T>> copy(List<List<T>> lists) {
        List<List<T>> result = new ArrayList<>();
        for (List<T> list : lists) {
            result.add(Collections.unmodifiableList(new ArrayList<>(list)));
        }
        return Collections.unmodifiableList(result);
    }
}
