/*
 * A Runnable whose only job is to close its chunk and drop the bytes. Because Chunk.close can be
 * repeated, running it again is harmless.
 */
package transport;

/**
 * Releases a chunk that was never read.
 */
public final class ChunkRelease implements Runnable {
    private final Chunk chunk;

    public ChunkRelease(Chunk chunk) {
        this.chunk = chunk;
    }

    @Override
    public void run() {
        chunk.close();
    }
}
