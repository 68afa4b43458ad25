/*
 * Resolves a playlist with ChatMessageState into a PlaylistParser.
 */
package app.playlist;

import upstream.PlaylistParser;

public interface Resolver {
    PlaylistParser resolve(MediaPlaylist mediaPlaylist, ChatMessageState chatMessageState);

    PlaylistParser getStatus();
}
