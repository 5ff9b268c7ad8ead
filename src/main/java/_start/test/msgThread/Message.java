/*
 * Holds one mutable text message string that can be read and replaced.
 */
package _start.test.msgThread;

public class Message {
    private String msg;
    public Message(String str){
        this.msg=str;
    }
    public String getMsg() {
        return msg;
    }
    public void setMsg(String str) {
        this.msg=str;
    }
}
