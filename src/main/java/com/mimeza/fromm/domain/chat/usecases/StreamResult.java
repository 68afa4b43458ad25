/*
 * Immutable result wrapping a raw kotlinx Flow, delegating equality and hashing to that stream
 * object.
 */
package com.mimeza.fromm.domain.chat.usecases;

public final class StreamResult {
  public final kotlinx.coroutines.flow.Flow stream;

  public StreamResult(kotlinx.coroutines.flow.Flow stream) {
    this.stream = stream;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof StreamResult)) return false;
    StreamResult that = (StreamResult) o;
    // Equality is whatever the stream's own equals decides; stream must be non-null here and in
    // hashCode.
    return stream.equals(that.stream);
  }

  @Override
  public int hashCode() {
    return stream.hashCode();
  }

  @Override
  public String toString() {
    return "Result(" +
        "stream=" + stream +
        ")";
  }
}
