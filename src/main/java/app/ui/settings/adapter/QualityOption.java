/*
 * Declares no members, so implementing it requires no methods.
 */
package app.ui.settings.adapter;

public interface QualityOption {
}
