// THROWAWAY SHIM (never commit): breaks the NotificationHelper <-> FanChatActivity cycle for local compiles.
package app.notification
class NotificationHelper
