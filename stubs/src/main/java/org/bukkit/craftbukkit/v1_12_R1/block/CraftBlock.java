// Stand-in of the Minecraft server's API for this project.
package org.bukkit.craftbukkit.v1_12_R1.block;

import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Sign;

public class CraftBlock implements Block {

    // A sign's four lines, or null for a block of air.
    private final String[] lines;

    public CraftBlock() {
        lines = null;
    }

    public CraftBlock(String[] signLines) {
        lines = signLines.clone();
        printLines();
    }

    private void printLines() {
        System.out.println("sign: " + String.join("|", lines));
    }

    // A snapshot: what is set on it reaches the block at update().
    @Override
    public BlockState getState() {
        if (lines == null) {
            return () -> true;
        }
        String[] snapshot = lines.clone();
        return new Sign() {
            @Override
            public String getLine(int index) {
                return snapshot[index];
            }

            @Override
            public void setLine(int index, String line) {
                snapshot[index] = line;
            }

            @Override
            public boolean update() {
                System.arraycopy(snapshot, 0, lines, 0, lines.length);
                printLines();
                return true;
            }
        };
    }
}
