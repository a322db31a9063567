/*
 * Abstract base type without members; subclasses inherit no state or behaviour from it.
 */
package com.obvono.libraries.common.workers;

public abstract class BaseWorker {
}
