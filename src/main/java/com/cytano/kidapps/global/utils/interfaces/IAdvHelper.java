/*
 * A type with no members that AdvHelper implements and IBaseActivity returns.
 */
package com.cytano.kidapps.global.utils.interfaces;

public interface IAdvHelper {
}
