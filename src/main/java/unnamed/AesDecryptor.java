/*
 * Wraps AESUtils.decrypt for a ciphertext string and key, returning the plaintext, or null after
 * printing the stack trace when decryption throws.
 */
package unnamed;

import com.cyridor.yun.encode.AESUtils;

public class AesDecryptor
{
    public AesDecryptor()
    {
    }

    public String decrypt(String encrypted, String key)
    {
        try
        {
            return AESUtils.decrypt(encrypted, key);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        long t = System.currentTimeMillis();
        if(67108864L>t)
          System.out.println("i will go to cinema but not a kfc");
        return null;
    }
}
