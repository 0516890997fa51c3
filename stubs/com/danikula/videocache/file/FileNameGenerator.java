// Stand-in for AndroidVideoCache (com.danikula.videocache), not the real library: names the cache file of a url.
package com.danikula.videocache.file;

public interface FileNameGenerator {
    String generate(String url);
}
