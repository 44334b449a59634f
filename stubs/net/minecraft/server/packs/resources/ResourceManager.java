// Stand-in for Minecraft's ResourceManager: namespace:path is read from assets/namespace/path on the classpath.
package net.minecraft.server.packs.resources;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import net.minecraft.resources.Identifier;

public class ResourceManager {

    public Resource getResourceOrThrow(Identifier id) throws FileNotFoundException {
        // Only the classpath is searched; the game looks through its loaded resource packs.
        URL url = ResourceManager.class.getClassLoader().getResource("assets/" + id.getNamespace() + "/" + id.getPath());
        if (url == null) {
            throw new FileNotFoundException(id.toString());
        }
        return () -> new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8));
    }

    public interface Resource {

        BufferedReader openAsReader() throws IOException;
    }
}
