// Stand-in for Fabric's FabricDataOutput: the folder generated data is written under.
package net.fabricmc.fabric.api.datagen.v1;

import java.nio.file.Path;

public record FabricDataOutput(Path outputFolder) {
}
