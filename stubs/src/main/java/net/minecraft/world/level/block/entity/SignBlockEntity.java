// Stand-in for Minecraft 1.20.1: a sign's two sides of text.
package net.minecraft.world.level.block.entity;

/**
 * Storing text always returns true here, even when the text is unchanged, unlike Minecraft.
 */
public final class SignBlockEntity extends BlockEntity {
   private SignText front = new SignText(), back = new SignText();

   public SignText m_277142_() { return front; }
   public SignText m_277157_(boolean isFront) { return isFront ? front : back; }
   public boolean m_276956_(SignText text, boolean isFront) {
      if (isFront) front = text; else back = text;
      m_6596_();
      return true;
   }
   @Override public String toString() { return "text \"" + front + "\""; }
}
