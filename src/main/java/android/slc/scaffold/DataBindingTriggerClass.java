/*
 * An empty class with no fields or methods, so its code defines nothing to call.
 */
package android.slc.scaffold;

public class DataBindingTriggerClass {
}
