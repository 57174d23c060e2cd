/*
 * View interface for the initialization presenter; it declares no methods.
 */
package com.torsabex.initial;

public interface IInitView {
}
