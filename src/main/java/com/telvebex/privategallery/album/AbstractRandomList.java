/*
 * Abstract list base that marks subclasses as random-access and serializable.
 */
package com.telvebex.privategallery.album;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

public abstract class AbstractRandomList<E> extends AbstractList<E> implements RandomAccess,
	Serializable {
}
