/*
 * Empty marker interface that declares no methods or constants.
 */
package gr.zendatro.wordminer.model;

public interface BitMap {
}
