/*
 * Declares an empty class that holds no fields or methods.
 */
package gr.zendatro.wordminer.util;

public class CellUtils {
}
