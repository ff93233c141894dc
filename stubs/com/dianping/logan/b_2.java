// Stand-in for a file-backed cache (obfuscated name b_2): one file per key in its folder.
package com.dianping.logan;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

import diskcache.DiskCache;

public final class b_2 implements DiskCache {
    public final File directory;

    public b_2(File directory) {
        this.directory = directory;
    }

    private File fileFor(String key) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
            return new File(directory, String.format("%064x", new BigInteger(1, digest)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public byte[] get(String key) {
        File file = fileFor(key);
        try {
            return file.isFile() ? Files.readAllBytes(file.toPath()) : null;
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void put(String key, byte[] value) {
        try {
            Files.write(fileFor(key).toPath(), value);
        } catch (IOException ignored) {
            // A write that fails leaves the key absent.
        }
    }
}
