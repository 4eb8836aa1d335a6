/*
 * Finds a concrete class argument of a generic superclass by climbing the superclass chain. At
 * each level it records what every type parameter was bound to, so an argument written as a
 * variable higher up can be resolved.
 */
package android.slc.commonlibrary.util.compat;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

/**
 * 反射工具
 */
public class SlcReflexUtils {

    /**
     * 沿父类链查找父类第 index 个泛型参数（类型变量按子类的实参解析），返回第一个属于 defClass（或其子类）的类型；
     * 找不到时返回 defClass
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<T> getGenericSuperclass(Class<?> clazz, int index, Class<?> defClass) {
        // Maps each superclass type parameter to the type a lower class bound it to.
        Map<TypeVariable<?>, Type> resolved = new HashMap<>();
        for (Class<?> c = clazz; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            Type[] args = ((ParameterizedType) type).getActualTypeArguments();
            // The variables and the actual arguments both describe the direct superclass, so they
            // line up by position.
            TypeVariable<?>[] vars = c.getSuperclass().getTypeParameters();
            for (int i = 0; i < args.length; i++) {
                // A variable that no lower class bound resolves to null, which fails the Class
                // test below and is skipped.
                Type arg = args[i] instanceof TypeVariable ? resolved.get(args[i]) : args[i];
                if (arg instanceof ParameterizedType) {
                    arg = ((ParameterizedType) arg).getRawType();
                }
                resolved.put(vars[i], arg);
                // Position index is tested at every level. For MyActivity extends
                // FastVmActivity<MyVm> with index 0 and defClass BaseViewModel, MyVm is returned
                // on the first step.
                if (i == index && arg instanceof Class && defClass.isAssignableFrom((Class<?>) arg)) {
                    return (Class<T>) arg;
                }
            }
        }
        return (Class<T>) defClass;
    }
}
