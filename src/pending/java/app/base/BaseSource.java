/*
 * Abstract base implementing Source without adding any members or state.
 */
package app.base;

import app.source.Source;

public abstract class BaseSource implements Source {
}
