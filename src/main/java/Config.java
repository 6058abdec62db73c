/**
 * A single static flag that starts out false.
 */
class Config {
    static boolean flag = false;
}
