// Stand-in for the desugaring library's j$.util.stream.Stream: holds the platform stream.
package j$.util.stream;

public final class Stream {
    public final java.util.stream.Stream real;

    public Stream(java.util.stream.Stream real) {
        this.real = real;
    }
}
